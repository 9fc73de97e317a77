package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * The pickups as they stood when the checkpoint was reached; restore puts them back.
 */
public final class Checkpoint
{
	public List pickups = new ArrayList();

	public final void restore(ItemType items)
	{
		items.pickups.clear();
		items.pickups.addAll(pickups);
	}
}
