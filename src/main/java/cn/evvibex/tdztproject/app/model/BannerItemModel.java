/*
 * Plain bean for one home page banner: the image address, the page opened on tap and its title,
 * each with a getter and setter.
 */
package cn.evvibex.tdztproject.app.model;

/**
 * Home page banner entry.
 */
public class BannerItemModel {

    //图片地址
    private String url;

    //点击后打开的页面地址
    private String adUrl;

    //标题
    private String title;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAdUrl() {
        return adUrl;
    }

    public void setAdUrl(String adUrl) {
        this.adUrl = adUrl;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
