// Stand-in for the Google Mobile Ads client API factory (an internal ads SDK class).
package d.k.b.e.f.a;

public class sm2 {
}
