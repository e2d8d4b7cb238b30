package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork;

/**
 * One course card of the grid: its name and its image.
 */
public class Model_Data {
    String courseName;
    int courseImageId;

    public String getCourseName() {
        return courseName;
    }

    public void setCourseName(String courseName) {
        this.courseName = courseName;
    }

    public int getCourseImageId() {
        return courseImageId;
    }

    public void setCourseImageId(int courseImageId) {
        this.courseImageId = courseImageId;
    }
}
