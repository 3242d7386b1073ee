/*
 * Image and video extension lists plus a lowercase extension lookup.
 */
package app.util;

public class FileExtensions {

    public static String[] imageExtensions = {"jpeg", "jpg", "gif", "png"};
    public static String[] videoExtensions = {"avi", "3gp", "mp4"};

    /**
     * Returns the text after the last dot, lowercased: "a.b.MP4" gives "mp4", and a name with no
     * dot gives "".
     */
    public static String getFileExtension(String file) {
        if (file.contains(".")) {
            return file.substring(file.lastIndexOf(".") + 1).toLowerCase();
        }
        return "";
    }

}
