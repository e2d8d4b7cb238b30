package com.dalvezo.fsc.allsubjects.manual.notes.excercise.numerical.interfaces;

import java.text.ParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives what a WebService fetched; response is null when the fetch failed.
 */
public interface ServiceResponse {
    void OnResponse(JSONObject response, String TAG_SERVICE) throws JSONException, ParseException;
}
