package com.zennovan.zennovan;

/**
 * One internship row under database/internships/<region>, filled by Firebase through the empty
 * constructor and the setters.
 */
public class Companiescustom {

    private String companyname;
    private String designation;

    public Companiescustom() {
    }

    public String getCompanyname() {
        return companyname;
    }

    public void setCompanyname(String companyname) {
        this.companyname = companyname;
    }

    public String getDesignation() {
        return designation;
    }

    public void setDesignation(String designation) {
        this.designation = designation;
    }
}
