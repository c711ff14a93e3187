package com.nortanor.market;

import android.content.Intent;
import android.net.Uri;

/**
 * App store pages: the full app's page, where it is bought, and this lite app's own page, where
 * it is reviewed.
 */
public class IntentFactory
{
	public static Intent createShopIntent()
	{
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nortanor.kindergarten.wordplay"));
	}

	public static Intent createReviewIntent()
	{
		return new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.nortanor.kindergarten.wordplay.lite"));
	}
}
