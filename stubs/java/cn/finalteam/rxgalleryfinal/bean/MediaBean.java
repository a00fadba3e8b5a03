// Stand-in for cn.finalteam.rxgalleryfinal.bean.MediaBean of the RxGalleryFinal gallery library
// (not on Maven Central): only the picked image's local path, which TakePhotoUtil fills in.
package cn.finalteam.rxgalleryfinal.bean;

public class MediaBean {
    private String originalPath;

    public String getOriginalPath() {
        return originalPath;
    }

    public void setOriginalPath(String originalPath) {
        this.originalPath = originalPath;
    }
}
