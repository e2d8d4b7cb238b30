package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.Utility;

public class Constants {
    /**
     * The class list. It points at the content stand-in (stubs/server) on this machine.
     */
    public static String classURL = "http://localhost:18089/classes.json";
}
