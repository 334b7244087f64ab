/*
 * Holds a fixed-length sequence of grid positions that works as a stack: top is the index of the
 * last filled slot, and -1 means empty. push, pop and peek move top, while set and get treat the
 * same array as plain indexed slots, which is how SnakeGame lays out its solution path. toJson and
 * the JSONObject constructor round-trip the slots as a "list" of x/y objects or nulls, plus
 * "guessedCnt" holding top.
 */
package org.melrira.wordgamecollection.games.snake;

import game.Coordinate;
import game.Position;

import java.util.Arrays;

import errors.GameException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class Route
{
	private Position[] cells;
	private int top;

	Route(int length)
	{
		cells = new Position[length];
		top = -1;
	}

	Route(JSONObject json) throws GameException, JSONException
	{
		loadFrom(json);
	}

	private void loadFrom(JSONObject json) throws GameException, JSONException
	{
		JSONArray jsonArray = json.getJSONArray("list");
		int length = jsonArray.length();

		cells = new Coordinate[length];
		for(int i = 0;i<length;i++)
		{
			// Null entries in the list stay null slots, so the slot indexes match the saved ones.
			if(!jsonArray.isNull(i))
			{
				JSONObject object = jsonArray.getJSONObject(i);
				cells[i] = new Coordinate(object.getInt("x"),object.getInt("y"));
			}
		}

		top = json.getInt("guessedCnt");
		// -1 is an empty route and 0 to length-1 is a valid top index; for length 9, only -1
		// through 8 pass.
		if(top < -1 || top >= length)
			throw new GameException(
					"Invalid values of guessedCnt :" + top + " should be >=0 and smaller than size " + length
			);

		// Only the slot at top is checked here; SnakeGame.readState checks every slot below it.
		if(top > -1 && get(top) == null)
			throw new GameException("Guessed value at guessedCnt is null");
	}

	void push(Position pos)
	{
		// A push onto a full route is dropped, so top stays within the array.
		if(top < cells.length - 1)
		{
			top = top + 1;
			cells[top] = pos;
		}
	}

	void clear()
	{
		Arrays.fill(cells,null);
		top = -1;
	}

	// direction from the cell at index to the next one: 0 up, 1 left, 2 down, 3 right, -1 none
	int getDirection(int index)
	{
		// The last filled cell has no successor; index must not be above top, or cells[index + 1]
		// can be null or past the end.
		if(index == top) return -1;

		Position from = cells[index];
		Position to = cells[index + 1];

		// Rows grow downward, so a next cell with a larger row gives down (2); for example, row 0
		// col 1 followed by row 1 col 1 gives 2.
		if(to.getRow() > from.getRow()) return 2;
		if(to.getRow() < from.getRow()) return 0;
		if(to.getCol() > from.getCol()) return 3;
		if(to.getCol() < from.getCol()) return 1;

		return -1;
	}

	int getTop()
	{
		return top;
	}

	Position peek()
	{
		return top >= 0 ? cells[top] : null;
	}

	Position get(int index)
	{
		return cells[index];
	}

	Position[] getCells()
	{
		return cells;
	}

	int capacity()
	{
		return cells.length;
	}

	boolean contains(Position cell)
	{
		// Scans every slot, including those above top, which pop and clear leave null.
		for(Position current : cells)
		{
			if(current != null && current.equals(cell)) return true;
		}
		return false;
	}

	boolean isFull()
	{
		return top == cells.length - 1;
	}

	Position pop()
	{
		if(top < 0) return null;

		Position item = cells[top];
		// Nulling the slot keeps contains and toJson from still seeing the removed cell.
		cells[top] = null;
		top = top - 1;
		return item;
	}

	void set(int index,Position cell)
	{
		cells[index] = cell;
	}

	JSONObject toJson() throws JSONException
	{
		JSONArray jsonArray = new JSONArray();
		for(Position cell : cells)
		{
			if(cell == null)
			{
				// JSONObject.NULL keeps a place for the empty slot so later cells keep their
				// indexes on reload.
				jsonArray.put(JSONObject.NULL);
			}
			else
			{
				JSONObject object = new JSONObject();
				object.put("x",cell.getCol());
				object.put("y",cell.getRow());
				jsonArray.put(object);
			}
		}

		JSONObject json = new JSONObject();
		json.put("list",jsonArray);
		json.put("guessedCnt",top);
		return json;
	}
}
