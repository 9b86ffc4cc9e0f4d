/*
 * A plain holder for one track, carrying only its title.
 */
package app.model;

public class Track {
  public String title;
}
