/** Stand-in for the unpublished stark.common.bean.StkTagResBean: one tag, as the resource server sends it (url is its picture). */
package stark.common.bean;

public class StkTagResBean {
    private String hashid;
    private String name;
    private String url;
    private boolean selected;

    public String getHashid() {
        return hashid;
    }

    public String getName() {
        return name;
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
