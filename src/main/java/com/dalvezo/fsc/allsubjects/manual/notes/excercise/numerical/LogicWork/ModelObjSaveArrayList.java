/*
 * Holds static lists that last for the whole process and are shared between screens: parsed class,
 * subject and chapter entries, and the course cards of each class grid. The screens that fill them
 * manage their contents; TestSupport.reset empties the class, 9th-class subject and chapter lists
 * between tests.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.LogicWork;

import java.util.ArrayList;

/**
 * The lists that the screens fill and read one another's.
 */
public class ModelObjSaveArrayList {
    /**
     * After the home screen loads, the tests expect four entries here.
     */
    public static ArrayList<Model_VolleyResponse> Model_VolleyResponseObjForClasses = new ArrayList<>();
    public static ArrayList<Model_VolleyResponse> Model_VolleyResponseObjForSubjects9th = new ArrayList<>();
    public static ArrayList<Model_VolleyResponse> Model_VolleyResponseObjForSubjects10th = new ArrayList<>();
    public static ArrayList<Model_VolleyResponse> Model_VolleyResponseObjForSubjects11th = new ArrayList<>();
    public static ArrayList<Model_VolleyResponse> Model_VolleyResponseObjForSubjects12th = new ArrayList<>();
    public static ArrayList<Model_VolleyResponse> Model_VolleyResponseObjForChapters = new ArrayList<>();
    public static ArrayList<Model_Data> ModelObjFor9thClass = new ArrayList<>();
    public static ArrayList<Model_Data> ModelObjFor10thClass = new ArrayList<>();
    public static ArrayList<Model_Data> ModelObjFor11thClass = new ArrayList<>();
    public static ArrayList<Model_Data> ModelObjFor12thClass = new ArrayList<>();
}
