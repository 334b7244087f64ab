/*
 * Grid view that draws a place-words puzzle. setPuzzle creates one CellState per solution cell and
 * marks a cell as blocked where the solution holds the null character. Other methods write letters
 * into those states (from a whole array, from guessed cells or from a placed word) or select runs
 * of cells. Every change calls invalidate so the grid is redrawn. Cell data is indexed row first,
 * as [y][x].
 */
package org.melrira.wordgamecollection.games.placewords;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import game.Position;

import org.melrira.wordgamecollection.tools.matrix.LetterPoint;
import org.melrira.wordgamecollection.tools.matrix.MatrixView;

public class PlaceWordDiagram extends MatrixView
{

public PlaceWordDiagram(Context c, AttributeSet a) {super( c, a);}

private void markHorizontal(int x,int y,int l)
	{
	for(int i=x;i<x+l;++i)setSelected(i, y,  true);
	}

private void markVertical(int x,int y,int l)
	{
	for(int i=y;i<y+l;++i)setSelected(x, i,  true);
	}

	void clearCell(Position position)
	{
	// Sets a space rather than the null character, so the cell still passes the draw check and
	// shows as blank.
	CellState c=(CellState) cellData[position.getY()][position.getX()];
		c.letter = ' ';
	invalidate();
	}

@Override
protected void drawCell(Canvas canvas, float x, float y, int col, int row, float cw, float ch, Object value, boolean selected)
	{
	drawCellState(canvas, x, y, col, row, cw, ch, (CellState) value, selected);
	}

	@Override
	protected void prepareCells()
	{
	// Text is fitted to the cell minus padding on both sides: a 40-wide cell with padding 4 leaves
	// 32.
	float f=(getCellPadding()*2);
	fitText(getCellWidth()-f, getCellHeight()-f);
	}

	@Override
	public void setModel(Object m) {setPuzzle((PlaceWordsPuzzle) m);}

	void setByArray(char[][] data)
		{
		int h=data.length;
		// The width comes from the first row, so data must be rectangular and no larger than the
		// cell grid.
		int w=h>0 ? data[0].length: 0;
		for(int y=0;y<h;++y)
			{
			char[] r=data[y];
			for(int x=0;x<w;++x)((CellState[][])cellData)[y][x].letter=r[x];
			}
		invalidate();
		}

void setGuessed(LetterCell[][] lg)
	{
	int h=lg.length;
	int w=h>0 ? lg[0].length: 0;
	for(int y=0;y<h;++y)
		{
		LetterCell[] r=lg[y];
		for(int x=0;x<w;++x)
			if(!((CellState[][])cellData)[y][x].marked)
				{
				LetterCell lc=r[x];
				if(lc != null)
					((CellState[][])cellData)[y][x].letter=lc.getLetter();
				}
		}
	invalidate();
	}

protected void drawCellState(Canvas canvas, float x, float y, int col, int row, float cw, float ch, CellState cell, boolean selected)
{
	if(cell != null)
		{
		if(cell.marked)
			{
			float halfLineWidth=getLineWidth()/2f;
			// Blocked cells are filled solid and lose half a line width at the bottom; they never
			// show a letter or the selection colour.
			canvas.drawRect(x, y, x + cw -1, y + ch-(halfLineWidth), cellPaint);
			}
		else
			{
		if(selected) canvas.drawRect(x, y, x + cw -1, y + ch, accentPaint);
		if(cell.letter !=Character.MIN_VALUE)
			{
			float cp=getCellPadding();
			char l=cell.letter;
			drawChar(canvas, l, x+cp, y+cp, cw-(cp*2), ch-(cp*2));
			}
			}
		}
}

	void applyWord(PlacedWord pw)
		{
		for(LetterPoint lp:pw)
		{
		((CellState[][])cellData)[lp.getY()][lp.getX()].letter=lp.getLetter();
		setSelected(lp.getX(), lp.getY(), true);
		}

		invalidate();
		}

	public void setPuzzle(PlaceWordsPuzzle puzzle)
		{
			char[][] sol=puzzle.getSolution();
		int rows=sol.length;
		int cols=rows>0 ? sol[0].length : 0;
		CellState[][] css=new CellState[rows][cols];
		for(int r=0;r<rows;++r)	
			{
			char[] cc=sol[r];
			for(int c=0;c<cols;++c)
				{
				char ch=cc[c];
				css[r][c]=new CellState(); 
				// The null character in the solution is what makes a cell blocked.
				if(ch == Character.MIN_VALUE)	css[r][c].marked = true;
				}
			setCellDrawInfo(css);
			}
		invalidate();
		}

void markLine(int sx,int sy, int length, int direction)
	{
	// Direction 1 marks a row and any other value a column; markLine(2, 3, 4, 1) selects columns 2
	// to 5 of row 3.
	if(direction == 1) markHorizontal( sx, sy, length); else markVertical( sx, sy, length);
	invalidate();
	}
}
