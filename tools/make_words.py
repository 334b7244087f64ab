#!/usr/bin/env python3
"""Writes the word files in src/main/assets/words2/ from the Debian word lists
(wbritish wamerican wngerman wfrench wspanish witalian wdutch). Run: python3 tools/make_words.py

Format: little-endian int magic, int n, n x (UTF-8 byte length, count, type), then the
fixed-width words of each entry in index order. The app scans linearly, so order is free;
words are sorted only to make the output reproducible. Type 0 words are drawn for puzzles
and valid; type 1 words are only valid (used for the words moved by split below).
"""
import os, struct, unicodedata

DICT = '/usr/share/dict/'
OUT = os.path.join(os.path.dirname(os.path.abspath(__file__)), '..', 'src', 'main', 'assets', 'words2')


def blen(w):
    return len(w.encode())


def read(name, german=False):
    words = set()
    for w in open(DICT + name, encoding='utf-8'):
        w = unicodedata.normalize('NFC', w.strip())
        # German nouns are capitalised and are most long words, so "Haus" becomes "haus";
        # elsewhere a capital marks a name. All-caps abbreviations are dropped everywhere.
        # Only plain a-z words are kept: the app measures words in UTF-8 bytes and every game
        # takes one byte as one letter, so a word with an accented letter would be mismeasured.
        if german and w[1:].islower():
            w = w.lower()
        if w.isascii() and w.isalpha() and w.islower() and 2 <= blen(w) <= 24:
            words.add(w)
    return words


def split(common, regional):
    # A main file and its common file never hold the same word, so random draws stay uniform.
    # The first common word of each length moves to every regional file, so each file spans
    # every length (and the same longest length, which mask searches need) without a duplicate.
    # The common file keeps them as type 1, so its own lengths are kept too.
    first = {}
    for w in sorted(common):
        first.setdefault(blen(w), w)
    moved = set(first.values())
    return common - moved, moved, [r | moved for r in regional]


def write(name, words, valid_only=()):
    entries = {}
    for t, ws in ((0, words), (1, valid_only)):
        for w in sorted(ws):
            entries.setdefault((blen(w), t), []).append(w.encode())
    keys = sorted(entries)
    assert all((n, 0) in entries for n in range(2, 19)), name
    with open(os.path.join(OUT, name), 'wb') as f:
        f.write(struct.pack('<2i', 0x38ab9842, len(keys)))
        for n, t in keys:
            f.write(struct.pack('<3i', n, len(entries[n, t]), t))
        for k in keys:
            f.write(b''.join(entries[k]))


os.makedirs(OUT, exist_ok=True)
for name, src in [('nl', 'dutch'), ('it', 'italian'), ('fr', 'french')]:
    write(name, read(src))
write('de', read('ngerman', german=True))

# English: words in both lists are common; UK-only and US-only words go to en and en_us.
uk, us = read('british-english'), read('american-english')
common, moved, (en, en_us) = split(uk & us, [uk - us, us - uk])
write('en_common', common, moved)
write('en', en)
write('en_us', en_us)

# Spanish: Debian has one list with no regional variants, so it all goes to es_common and
# es, es_ar and es_mx keep only the moved words (one per length).
common, moved, regional = split(read('spanish'), [set()] * 3)
write('es_common', common, moved)
for name, words in zip(['es', 'es_ar', 'es_mx'], regional):
    write(name, words)
