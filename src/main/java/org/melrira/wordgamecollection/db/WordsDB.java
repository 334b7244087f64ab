/*
 * Loads one word database from an app asset and serves lookups from memory. The file holds a magic
 * number and an index entry count, then entries of word length, word count and type, then one
 * block of length*count bytes per entry in index order; every integer is 4-byte little-endian.
 * Blocks go to buffers[length][type] and counts to numWords[length][type], both sized by the
 * largest length in the index. Mask and substring searches and text retrieval use type-0 buffers,
 * while wordExists and getNumWords take the type as a parameter.
 */
package org.melrira.wordgamecollection.db;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.IOException;
import java.io.InputStream;

class WordsDB {
    private final static int MAGIC_HEADER=0x38ab9842;
    /**
     * A slot stays null when the index has no entry for that length and type; searches skip null
     * slots.
     */
    private WordBuffer[][] buffers;
    private int maxWordLength;
    /**
     * Holds 0 wherever the index has no entry, so getNumWords can sum over any clamped range.
     */
    private int[][] numWords;
    /**
     * Scratch space reused by every readInt call.
     */
    private final byte[] intReadBuffer = new byte[4];


    private boolean getWordListByMaskAll(byte[] data, int minNumLetters, FoundWordList foundWordList)
            throws WordDbException {
        // Lengths run from minNumLetters up to the pattern length, capped at the largest stored
        // length. A 6-byte pattern with minNumLetters 3 scans lengths 3 to 6, and shorter words
        // are checked against the pattern's first bytes only.
        int thisMaxWordLength=Math.min(data.length,maxWordLength);
        for (int numLetters=minNumLetters;numLetters<=thisMaxWordLength;numLetters++) {
            WordBuffer buffer = selectCurrentBuffer(numLetters, 0);
            if (buffer == null) {
                continue;
            }
            if (buffer.collectMatches(data,foundWordList)) {
                return true;
            }
        }
        return false;
    }

    private boolean getWordListByMaskLengths(byte[] data, int minNumLetters, int[] maxLetters,
                                            FoundWordList foundWordList) throws WordDbException {
        // A listed length below minNumLetters is skipped. A listed length above maxWordLength
        // makes selectCurrentBuffer throw.
        for (int numLetters : maxLetters) {
            if (numLetters>=minNumLetters) {
                WordBuffer buffer = selectCurrentBuffer(numLetters, 0);
                if (buffer == null) {
                    continue;
                }
                if (buffer.collectMatches(data,foundWordList)) {
                    return true;
                }
            }
        }
        return false;
    }

    private void readBuffers(InputStream inputStream, IndexEntry[] indexEntries) throws IOException, WordDbException {
        // Sized from the maxWordLength found by readIndex, so readIndex must run first.
        buffers = new WordBuffer[maxWordLength+1][2];
        for (IndexEntry entry:indexEntries) {
            int size = entry.wordLength*entry.wordCount;
            byte[] data = new byte[size];
            int numRead = readFully(inputStream, data);
            // readFully returns fewer bytes, or -1, when the stream ends early, and that is
            // rejected here.
            if (numRead != size) {
                throw new WordDbException(" Invalid number read bytes  word size=" + entry.wordLength + " type="
                        + entry.type +" Expected " + size + " read"+numRead);
            }
            // If the index lists the same length and type twice, the later block replaces the
            // earlier one, just as numWords keeps the later count.
            buffers[entry.wordLength][entry.type] = new WordBuffer(this,data,entry.wordLength);
        }
    }

    private void readData(Context context, String fileName) throws IOException, WordDbException {
        AssetManager assetManager = context.getAssets();
        if (assetManager==null) {
            throw new WordDbException("Asset manager is null");
        }
        InputStream inputStream = assetManager.open(fileName);

        // Header, index and buffers follow each other in the stream, so they must be read in this
        // order. The stream is closed on errors too.
        try {
            int numIndexEntries = readHeader(inputStream);
            IndexEntry[] indexEntries = readIndex(inputStream,numIndexEntries);
            readBuffers(inputStream, indexEntries);
        } finally {
            inputStream.close();
        }
    }

    /**
     * A single read may return fewer bytes than asked for, so reads go on until the buffer is full
     * or the stream ends. Returns the number of bytes read, or -1 when the stream had none left.
     */
    private static int readFully(InputStream inputStream, byte[] buffer) throws IOException {
        int numRead = inputStream.read(buffer);
        int more = numRead;
        while (more > 0 && numRead < buffer.length) {
            more = inputStream.read(buffer, numRead, buffer.length - numRead);
            if (more > 0) numRead += more;
        }
        return numRead;
    }

    private int readHeader(InputStream inputStream) throws IOException, WordDbException {
        int magic = readInt(inputStream);
        if (magic != MAGIC_HEADER) {
            throw new WordDbException("Invalid magic");
        }
        return readInt(inputStream);
    }

    private IndexEntry[] readIndex(InputStream inputStream, int numIndexEntries) throws IOException, WordDbException {
        IndexEntry indexEntries[] = new IndexEntry[numIndexEntries];
        // Reset so the largest length is found among this file's entries only.
        maxWordLength=0;
        for (int cnt=0;cnt<numIndexEntries;cnt++) {
            IndexEntry entry = new IndexEntry();
            entry.wordLength = readInt(inputStream);
            if (entry.wordLength>maxWordLength) {
                maxWordLength = entry.wordLength;
            }
            entry.wordCount = readInt(inputStream);
            entry.type = readInt(inputStream);
            if (entry.type!=0 && entry.type!=1) {
                throw new WordDbException("Invalid type:"+entry.type);
            }
            if (entry.wordCount <=0) {
                throw new WordDbException("Invalid number of words:" + entry.wordCount);
            }
            // Lengths must be 1 to 24, which bounds the size of both [length][type] arrays.
            if (entry.wordLength<=0 || entry.wordLength>=25) {
                throw new WordDbException("Invalid word length:" + entry.wordLength);
            }
            indexEntries[cnt]=entry;
        }
        // Allocated only after every entry has passed validation.
        numWords = new int[maxWordLength+1][2];
        for (int cnt=0;cnt<numIndexEntries;cnt++) {
            IndexEntry entry = indexEntries[cnt];
            numWords[entry.wordLength][entry.type] = entry.wordCount;
        }
        return indexEntries;
    }

    private int readInt(InputStream inputStream) throws IOException, WordDbException {
        int numRead = readFully(inputStream, intReadBuffer);
        if (numRead != intReadBuffer.length) {
            throw new WordDbException("Invalid size of int read "+intReadBuffer.length+" expected but "+
                    numRead+" found");
        }
        // Byte 0 is the least significant. The masks remove the sign extension of Java's signed
        // bytes; for example, bytes 0x01, 0x02, 0x00, 0x00 give 0x0201 = 513.
        return (intReadBuffer[3] << 24) & 0xff000000 |
                (intReadBuffer[2] << 16) & 0x00ff0000 |
                (intReadBuffer[1] << 8) & 0x0000ff00 |
                (intReadBuffer[0]) & 0x000000ff;
    }

    private WordBuffer selectCurrentBuffer(int numLetters, int type) throws WordDbException
    {
        // Length 0 passes this check but has no buffer, so callers get null.
        if (numLetters<0 || numLetters>maxWordLength) {
            throw new WordDbException("Word length out of range:"+numLetters+" expected range:0 to "+
                    maxWordLength);
        }
        if (type<0 || type >1) {
            throw new WordDbException("Word type out of range :"+type+" expected 0 or 1");
        }
        return buffers[numLetters][type];
    }

    public boolean findWordsBySubString(byte[] data, int maxOffset, int minNumLetters,
                                        FoundWordList foundWordList) throws WordDbException {
        // Scans every length from minNumLetters to the largest stored length; a negative
        // minNumLetters makes selectCurrentBuffer throw.
        int maxNumLetters = maxWordLength;
        for (int numLetters=minNumLetters;numLetters<=maxNumLetters;numLetters++) {
            WordBuffer buffer = selectCurrentBuffer(numLetters,0);
            if (buffer == null) {
                continue;
            }
            if (buffer.collectSubstringMatches(data,maxOffset,foundWordList)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Nothing is held open: the data lives in arrays and the stream is closed once loading ends.
     */
    public void close(){

    }

    /**
     * A negative minimum becomes 0, a maximum that is negative or above maxWordLength becomes
     * maxWordLength, and a minimum above maxWordLength gives 0. With maxWordLength 12, (3, 1024)
     * sums lengths 3 to 12.
     */
    public int getNumWords(int minNumLetters, int maxNumLetters, int type) {
        if (minNumLetters > maxWordLength) {
            return 0;
        }
        minNumLetters = minNumLetters >=0 ? minNumLetters : 0;
        maxNumLetters = maxNumLetters <=maxWordLength && maxNumLetters >=0 ? maxNumLetters
                : maxWordLength;
        int numWords = 0;
        for (int numLetters=minNumLetters;numLetters<=maxNumLetters;numLetters++) {
            numWords +=this.numWords[numLetters][type];
        }
        return numWords;
    }

    /**
     * position is a byte offset into the type-0 buffer; null when no such buffer exists for that
     * length.
     */
    public String getStringByOffset(int numLetters,int position) throws WordDbException {
        WordBuffer buffer = selectCurrentBuffer(numLetters,0);
        if (buffer != null) {
            return buffer.getStringAt(position);
        }
        return null;
    }


    public String getStringByPosition(int numLetters, int position) throws WordDbException {
        // Converts a word index to a byte offset; 4-letter word 5 starts at byte 20.
        return getStringByOffset(numLetters,position*numLetters);
    }

    public boolean getWordListByMask(byte[] data, int minNumLetters, int[] maxNumLetters, FoundWordList foundWordList) throws WordDbException {
        if (maxNumLetters == null) {
            return getWordListByMaskAll(data, minNumLetters, foundWordList);
        }
        return getWordListByMaskLengths(data, minNumLetters, maxNumLetters, foundWordList);
    }

    public void open(Context context, String dbFileName) throws IOException, WordDbException {
        readData(context, dbFileName);
    }

    public boolean wordExists( byte[] word,  int type) throws WordDbException {
        // The word's byte length selects the buffer. An empty word gets false, and a word longer
        // than maxWordLength makes selectCurrentBuffer throw.
        WordBuffer buffer = selectCurrentBuffer(word.length,type);
        if (buffer != null) {
            return buffer.contains(word);
        }
        return false;
    }
}
