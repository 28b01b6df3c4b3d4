/** Stand-in for the unpublished stark.common.bean.StkResBean: one resource of a tag, as the resource server sends it. */
package stark.common.bean;

public class StkResBean {
    private String name;
    private String thumbUrl;
    private String createAt;
    private String url;
    private boolean selected;

    public String getName() {
        return name;
    }

    public String getThumbUrl() {
        return thumbUrl;
    }

    public String getCreateAt() {
        return createAt;
    }

    public String getUrl() {
        return url;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
