/*
 * Holds one SpotsDialog progress dialog, built for the given context at construction, and offers
 * calls to show and dismiss that same dialog.
 */
package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical;

import android.app.AlertDialog;
import android.content.Context;

import dmax.dialog.SpotsDialog;

public class AlertDialogCreate {
    Context context;
    AlertDialog alert;


    public AlertDialogCreate(Context context) {
        this.context=context;
        alert= new SpotsDialog.Builder().setContext(context).build();
    }

    public void AlertDialogShow(){
        alert.show();
    }
    public void AlertDialogDismiss(){
        alert.dismiss();
    }

}
