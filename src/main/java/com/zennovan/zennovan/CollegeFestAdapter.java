package com.zennovan.zennovan;

public class CollegeFestAdapter {
    private String festtitle;
    private String place;
    private String date;
    private String image;

    public CollegeFestAdapter() {
    }

    public String getFesttitle() {
        return festtitle;
    }

    public void setFesttitle(String festtitle) {
        this.festtitle = festtitle;
    }

    public String getPlace() {
        return place;
    }

    public void setPlace(String place) {
        this.place = place;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
