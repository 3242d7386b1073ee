// Stand-in for the dhaval2404 image picker's ImageProvider (d.j.a.a.a.a_2): where the picker takes the image from.
package d.j.a.a.a;

public enum a_2 {
    /**
     * This stub has only CAMERA, while the library also offers GALLERY and BOTH.
     */
    CAMERA
}
