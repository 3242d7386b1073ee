// Stand-in for PRDownloader's DownloadRequestBuilder (d.f.m.e_2): what to fetch and where to put it.
package d.f.m;

public class e_2 {
    public final String url;
    public final String dirPath;
    public final String fileName;

    public e_2(String url, String dirPath, String fileName) {
        this.url = url;
        this.dirPath = dirPath;
        this.fileName = fileName;
    }
}
