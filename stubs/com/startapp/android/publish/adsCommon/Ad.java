/*
 * Stand-in for the StartApp SDK, which is not rebuilt here.
 */
package com.startapp.android.publish.adsCommon;

public class Ad {
}
