// Stand-in for the Google Mobile Ads SDK: the video controller source.
package f.c.b.a.a.b0.a;

public interface IVideoController {
}
