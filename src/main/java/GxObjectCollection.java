import java.util.ArrayList;

/**
 * A collection of SDT items or simple values, with 1-based positions.
 */
public class GxObjectCollection
{
	private ArrayList<Object> items = new ArrayList<Object>();

	public GxObjectCollection(Class itemType, String itemName, String namespace)
	{
	}

	/**
	 * Index 0 appends; any other index inserts the item at that 1-based position.
	 */
	public void add(Object item, int index)
	{
		if (index == 0)
			items.add(item);
		else
			items.add(index - 1, item);
	}

	public Object item(int index)
	{
		return items.get(index - 1);
	}

	public int size()
	{
		return items.size();
	}

	public int getItemCount()
	{
		return items.size();
	}
}
