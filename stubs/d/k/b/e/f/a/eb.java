// Stand-in for the Google Mobile Ads adapter creator (an internal ads SDK class).
package d.k.b.e.f.a;

public class eb {
}
