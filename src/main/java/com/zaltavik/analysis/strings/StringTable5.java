package com.zaltavik.analysis.strings;

// One table of the hidden string pool (see EmptyStringTable).
class StringTable5 extends EmptyStringTable {
}
