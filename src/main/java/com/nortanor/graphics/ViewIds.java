/*
 * View ids looked up with findViewById inside inflated rows and toasts; image is used by every
 * toast layout, and name by both row layouts.
 */
package com.nortanor.graphics;

public final class ViewIds
{
	public static final int image = 2131296256;
    public static final int name = 2131296278;
    public static final int progress = 2131296288;
    public static final int rewards = 2131296257;
    public static final int secondaryProgress = 2131296287;
    public static final int seekbar = 2131296281;
    public static final int showwordlayout = 2131296279;
    public static final int toastbg = 2131296286;
    public static final int value = 2131296282;
}
