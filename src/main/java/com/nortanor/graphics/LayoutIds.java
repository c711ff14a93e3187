/*
 * Layout resource ids inflated for list rows and toasts; sadtoast serves both the sad toast and
 * the alternate happy toast.
 */
package com.nortanor.graphics;

public final class LayoutIds
{
	public static final int happytoast = 2130903040;
    public static final int rewardsrow = 2130903046;
    public static final int rewardtoast = 2130903047;
    public static final int sadtoast = 2130903048;
    public static final int settingsrow = 2130903050;
    public static final int toastbg = 2130903054;
}
