// Stand-in for PRDownloader's Error (com.downloader.Error, shortened to d.f.a_2): why a download failed.
package d.f;

public class a_2 {
    public final String message;

    public a_2(String message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return message;
    }
}
