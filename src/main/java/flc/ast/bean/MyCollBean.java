package flc.ast.bean;

/**
 * One favourite, stored in the "MY_COLL" JSON list and matched by url.
 */
public class MyCollBean {
    public String name;
    public String img;
    public String date;
    public String url;
    public boolean selected;

    public MyCollBean(String name, String img, String date, String url, boolean selected) {
        this.name = name;
        this.img = img;
        this.date = date;
        this.url = url;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }
}
