/*
 * Asks for a confirmation and reports the answer through the given ConfirmInterface.
 */
package com.tellevel.jellysmash.dialog;

public interface RequestHandler {
    public void confirm(ConfirmInterface handler);
}
