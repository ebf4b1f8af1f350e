package app.schema;

import W2.ot;

/**
 * Created once when the class loads; every reader shares this one instance.
 */
public abstract class ItemKeys
{
	public static final ot keys = ot.K("nm", "hd", "it");
}
