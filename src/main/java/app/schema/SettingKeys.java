package app.schema;

import W2.ot;

/**
 * Created once when the class loads; every reader shares this one instance.
 */
public abstract class SettingKeys
{
	public static final ot keys = ot.K("s", "e", "o", "nm", "m", "hd");
}
