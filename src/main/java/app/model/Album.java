/*
 * Holds an album's name together with the track list passed to its constructor.
 */
package app.model;

import java.util.ArrayList;

public class Album {
  public String name;
  public ArrayList<Track> tracks;

  public Album(String name, ArrayList<Track> tracks) {
    this.name = name;
    this.tracks = tracks;
  }
}
