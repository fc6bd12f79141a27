package com.quarero.privategalleryvault;

/**
 * One hidden file's record in DBHelper: id is the hidden file's name, name the original name and
 * path the original path.
 */
public class Image1 {
    private String id;
    private String name;
    private String path;

    public Image1() {
    }

    public Image1(String id, String name, String path) {
        this.id = id;
        this.name = name;
        this.path = path;
    }

    public String getID() {
        return id;
    }

    public void setID(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
