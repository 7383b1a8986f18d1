/*
 * Holds one subject's name, view count and image string; the no-argument constructor and
 * getter/setter pairs are the shape the Firebase database mapper needs to build it from a record.
 */
package com.zennovan.zennovan;

public class subjectAdapter {
    private String subjectname;
    private int views;
    private String image;

    public subjectAdapter() {
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public int getViews() {
        return views;
    }

    public void setViews(int views) {
        this.views = views;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
