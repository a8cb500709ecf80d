/*
 * Declares one call that shows a given text as a dialog.
 */
package com.t4t.jellydashmania;

public interface IDialog {
    public void showDialog(String text);
}
