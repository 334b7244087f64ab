/*
 * Holds one puzzle: the hidden fragment and the words that contain it. It compares typed text with
 * the fragment exactly, picks a random wrong position for hints, and stores both fields in JSON,
 * rejecting an empty fragment or an empty word list when reading.
 */
package org.melrira.wordgamecollection.games.missing;

import game.GameModel;

import errors.GameException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class MissingPuzzle extends GameModel
	{

private String missingText;
private String[] words;

	/**
	 * words stays null until readState fills it.
	 */
	MissingPuzzle(){missingText="";}
	
	
	MissingPuzzle( String missingText, String[] words){this.missingText=missingText;this.words=words;}
	
	
/**
 * Positions missing from text count as mismatches and characters beyond the fragment are ignored,
 * so fragment "ane" with "an" gives 1.
 */
private int countMismatches( String text )
	{
	int mismatches=0;
	for(int i=0;i<missingText.length();++i)
		{
		if(i>=text.length()) mismatches++;
		else if(text.charAt(i)!=missingText.charAt(i)) mismatches++;
		}
	return mismatches;
	}

/**
 * Returns the position of the zero-based index-th mismatch: with fragment "ane", text "axz" and
 * index 1, it skips position 1 and returns 2. It returns -1 when there are too few mismatches.
 */
private int findMismatchIndex(String text,int index)
	{
	for(int i=0;i<missingText.length();++i)
		{
		if(i>=text.length()) index--;
		else if(text.charAt(i)!=missingText.charAt(i)) index--;
		if(index<0)return i;
		}
	return -1;
	}
int hintIndex( String currentText)
	{
	int mismatches=countMismatches(currentText);
	if(mismatches<=0)return -1;
	// The random draw lies in 0 to mismatches-1, so every wrong position is equally likely to be
	// hinted.
	return findMismatchIndex( currentText, random.nextInt(mismatches));
	}
	String getMissingText() {return missingText;}
	String[] getWords() {return words;}

	boolean isCorrect( String userInput)
		{
		return missingText.equals(userInput);
		}
	@Override
	public void writeState(JSONObject jo) throws JSONException 
		{
		jo.put("missingText", missingText);
		jo.put("words", new JSONArray(words));
		}
	@Override
	public void readState(JSONObject jo) throws GameException, JSONException
		{
		missingText=jo.getString("missingText");
		if(missingText.isEmpty())throw new GameException("Missing text is empty");
		JSONArray ja=jo.getJSONArray("words");
		int n=ja.length();
		if(n==0)throw new GameException("Word list is empty");
		words=new String[n];
		for(int i=0;i<n;++i)words[i]=ja.getString(i);
		}
	
	
	}
