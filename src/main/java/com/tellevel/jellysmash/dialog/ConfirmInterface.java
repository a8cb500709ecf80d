/*
 * Two callbacks, yes() and no(), that receive the outcome of a confirmation.
 */
package com.tellevel.jellysmash.dialog;

public interface ConfirmInterface {
    public void yes();

    public void no();
}
