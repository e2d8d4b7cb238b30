package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork;

/**
 * One parsed entry of a response: a class or subject with its link, or a chapter with its
 * exercises' names and page links.
 */
public class Model_VolleyResponse {
    int class_Id;
    String class_Name;
    String class_SubjectLink;
    String[] excer_name;
    String[] excer_viewsLink;

    public Model_VolleyResponse(int id, String name, String link) {
        this.class_Id = id;
        this.class_Name = name;
        this.class_SubjectLink = link;
    }

    public Model_VolleyResponse(int id, String name, String[] excerciseNames, String[] excerciseViewLinks) {
        this.class_Id = id;
        this.class_Name = name;
        this.excer_name = excerciseNames;
        this.excer_viewsLink = excerciseViewLinks;
    }

    public String getClass_Name() {
        return class_Name;
    }

    public String getClass_SubjectLink() {
        return class_SubjectLink;
    }

    public String[] getExcer_name() {
        return excer_name;
    }

    public String[] getExcer_viewsLink() {
        return excer_viewsLink;
    }
}
