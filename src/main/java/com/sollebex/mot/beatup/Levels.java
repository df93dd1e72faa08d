/*
 * Holds three rows of 120 int cells, each 0 or 1, in one shared static array that other code reads
 * directly. The static block fills a default pattern when the class is first initialised.
 * onLoadEasy, onLoadNormal and onLoadHard each replace the whole array with a fresh one and set
 * their own pattern, so the last call decides what a reader sees. Cells that are not listed stay
 * 0, because a new int array starts zeroed. The number of set cells is 171 for the default, 125
 * for easy, 139 for normal and 162 for hard.
 */
package com.sollebex.mot.beatup;

//Map= 6x20
public class Levels {
	/**
	 * Public, static and not final, so any code can reassign or edit it. A caller that keeps a
	 * reference to this array, or to one of its rows, keeps the old data after an onLoad method
	 * swaps in a new array. Valid indices are level[0..2][0..119]; anything else throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public static int[][] level = new int[3][120];

	static {

		// Runs once, when the class is initialised, and fills the array created in the field
		// declaration; row 0 gets 49 set cells here.
		level[0][1] = 1;
		level[0][5] = 1;
		level[0][7] = 1;
		level[0][9] = 1;
		level[0][15] = 1;
		level[0][19] = 1;
		level[0][20] = 1;
		level[0][22] = 1;
		level[0][25] = 1;
		level[0][27] = 1;
		level[0][30] = 1;
		level[0][35] = 1;
		level[0][36] = 1;
		level[0][44] = 1;
		level[0][45] = 1;
		level[0][47] = 1;
		level[0][51] = 1;
		level[0][56] = 1;
		level[0][58] = 1;
		level[0][59] = 1;
		level[0][61] = 1;
		level[0][63] = 1;
		level[0][68] = 1;
		level[0][70] = 1;
		level[0][72] = 1;
		level[0][74] = 1;
		level[0][75] = 1;
		level[0][77] = 1;
		level[0][79] = 1;
		level[0][81] = 1;
		level[0][85] = 1;
		level[0][86] = 1;
		level[0][89] = 1;
		level[0][91] = 1;
		level[0][93] = 1;
		level[0][95] = 1;
		level[0][98] = 1;
		level[0][99] = 1;
		level[0][100] = 1;
		level[0][102] = 1;
		level[0][106] = 1;
		level[0][107] = 1;
		level[0][109] = 1;
		level[0][110] = 1;
		level[0][112] = 1;
		level[0][113] = 1;
		level[0][115] = 1;
		level[0][117] = 1;
		level[0][119] = 1;

		// Row 1 gets 66 set cells, the most of any row in the file. It equals row 1 of onLoadHard
		// plus nine more cells at 89, 91, 93, 95, 107, 109, 112, 115 and 119.
		level[1][3] = 1;
		level[1][8] = 1;
		level[1][10] = 1;
		level[1][12] = 1;
		level[1][14] = 1;
		level[1][16] = 1;
		level[1][23] = 1;
		level[1][24] = 1;
		level[1][26] = 1;
		level[1][28] = 1;
		level[1][31] = 1;
		level[1][33] = 1;
		level[1][34] = 1;
		level[1][37] = 1;
		level[1][40] = 1;
		level[1][41] = 1;
		level[1][42] = 1;
		level[1][43] = 1;
		level[1][50] = 1;
		level[1][52] = 1;
		level[1][54] = 1;
		level[1][60] = 1;
		level[1][61] = 1;
		level[1][62] = 1;
		level[1][63] = 1;
		level[1][64] = 1;
		level[1][66] = 1;
		level[1][69] = 1;
		level[1][70] = 1;
		level[1][71] = 1;
		level[1][73] = 1;
		level[1][76] = 1;
		level[1][77] = 1;
		level[1][78] = 1;
		level[1][79] = 1;
		level[1][80] = 1;
		level[1][81] = 1;
		level[1][82] = 1;
		level[1][83] = 1;
		level[1][88] = 1;
		level[1][89] = 1;
		level[1][90] = 1;
		level[1][91] = 1;
		level[1][92] = 1;
		level[1][93] = 1;
		level[1][94] = 1;
		level[1][95] = 1;
		level[1][96] = 1;
		level[1][97] = 1;
		level[1][100] = 1;
		level[1][101] = 1;
		level[1][102] = 1;
		level[1][103] = 1;
		level[1][105] = 1;
		level[1][106] = 1;
		level[1][107] = 1;
		level[1][108] = 1;
		level[1][109] = 1;
		level[1][110] = 1;
		level[1][111] = 1;
		level[1][112] = 1;
		level[1][114] = 1;
		level[1][115] = 1;
		level[1][116] = 1;
		level[1][118] = 1;
		level[1][119] = 1;

		// Row 2 gets 56 set cells, the same indices that onLoadHard sets in row 2. A column can be
		// set in more than one row: index 19 is 1 in both row 0 and row 2, so the rows do not
		// share out the indices between them.
		level[2][0] = 1;
		level[2][2] = 1;
		level[2][4] = 1;
		level[2][6] = 1;
		level[2][11] = 1;
		level[2][13] = 1;
		level[2][17] = 1;
		level[2][19] = 1;
		level[2][21] = 1;
		level[2][25] = 1;
		level[2][27] = 1;
		level[2][29] = 1;
		level[2][32] = 1;
		level[2][35] = 1;
		level[2][38] = 1;
		level[2][39] = 1;
		level[2][40] = 1;
		level[2][41] = 1;
		level[2][42] = 1;
		level[2][45] = 1;
		level[2][47] = 1;
		level[2][49] = 1;
		level[2][53] = 1;
		level[2][55] = 1;
		level[2][57] = 1;
		level[2][59] = 1;
		level[2][60] = 1;
		level[2][62] = 1;
		level[2][65] = 1;
		level[2][67] = 1;
		level[2][69] = 1;
		level[2][71] = 1;
		level[2][72] = 1;
		level[2][74] = 1;
		level[2][75] = 1;
		level[2][78] = 1;
		level[2][80] = 1;
		level[2][82] = 1;
		level[2][85] = 1;
		level[2][87] = 1;
		level[2][89] = 1;
		level[2][91] = 1;
		level[2][93] = 1;
		level[2][95] = 1;
		level[2][99] = 1;
		level[2][101] = 1;
		level[2][104] = 1;
		level[2][105] = 1;
		level[2][107] = 1;
		level[2][109] = 1;
		level[2][111] = 1;
		level[2][112] = 1;
		level[2][113] = 1;
		level[2][115] = 1;
		level[2][117] = 1;
		level[2][119] = 1;

	}

	/**
	 * Loads the lightest pattern, 125 set cells in all. It does not build on the default or on any
	 * earlier pattern, because the new array below discards whatever was there.
	 */
	public static void onLoadEasy() {
		// A fresh array is needed rather than setting single cells, since cells set by the
		// previous pattern would otherwise stay 1. For example, default row 0 has index 1 set and
		// easy row 0 does not, so after this line level[0][1] reads 0.
		level = new int[3][120];

		// Row 0: 38 set cells, from index 5 to index 119.
		level[0][5] = 1;
		level[0][7] = 1;
		level[0][9] = 1;
		level[0][15] = 1;
		level[0][19] = 1;
		level[0][20] = 1;
		level[0][22] = 1;
		level[0][25] = 1;
		level[0][30] = 1;
		level[0][36] = 1;
		level[0][44] = 1;
		level[0][47] = 1;
		level[0][51] = 1;
		level[0][56] = 1;
		level[0][58] = 1;
		level[0][59] = 1;
		level[0][61] = 1;
		level[0][63] = 1;
		level[0][68] = 1;
		level[0][70] = 1;
		level[0][72] = 1;
		level[0][75] = 1;
		level[0][79] = 1;
		level[0][81] = 1;
		level[0][85] = 1;
		level[0][86] = 1;
		level[0][89] = 1;
		level[0][91] = 1;
		level[0][95] = 1;
		level[0][98] = 1;
		level[0][100] = 1;
		level[0][102] = 1;
		level[0][106] = 1;
		level[0][107] = 1;
		level[0][110] = 1;
		level[0][112] = 1;
		level[0][113] = 1;
		level[0][119] = 1;

		// Row 1: 45 set cells. It also sets indices 1, 18, 46 and 48, which onLoadHard leaves 0,
		// so easy is not simply a subset of hard.
		level[1][1] = 1;
		level[1][3] = 1;
		level[1][8] = 1;
		level[1][10] = 1;
		level[1][12] = 1;
		level[1][14] = 1;
		level[1][16] = 1;
		level[1][18] = 1;
		level[1][23] = 1;
		level[1][24] = 1;
		level[1][26] = 1;
		level[1][28] = 1;
		level[1][31] = 1;
		level[1][33] = 1;
		level[1][34] = 1;
		level[1][37] = 1;
		level[1][40] = 1;
		level[1][41] = 1;
		level[1][42] = 1;
		level[1][43] = 1;
		level[1][46] = 1;
		level[1][48] = 1;
		level[1][50] = 1;
		level[1][52] = 1;
		level[1][54] = 1;
		level[1][60] = 1;
		level[1][64] = 1;
		level[1][66] = 1;
		level[1][71] = 1;
		level[1][73] = 1;
		level[1][76] = 1;
		level[1][78] = 1;
		level[1][82] = 1;
		level[1][83] = 1;
		level[1][88] = 1;
		level[1][92] = 1;
		level[1][96] = 1;
		level[1][97] = 1;
		level[1][100] = 1;
		level[1][103] = 1;
		level[1][105] = 1;
		level[1][108] = 1;
		level[1][111] = 1;
		level[1][116] = 1;
		level[1][118] = 1;

		// Row 2: 42 set cells, ending at 117, so index 119 stays 0 in this row.
		level[2][0] = 1;
		level[2][2] = 1;
		level[2][4] = 1;
		level[2][6] = 1;
		level[2][11] = 1;
		level[2][13] = 1;
		level[2][17] = 1;
		level[2][19] = 1;
		level[2][21] = 1;
		level[2][25] = 1;
		level[2][27] = 1;
		level[2][29] = 1;
		level[2][32] = 1;
		level[2][35] = 1;
		level[2][38] = 1;
		level[2][39] = 1;
		level[2][42] = 1;
		level[2][45] = 1;
		level[2][49] = 1;
		level[2][53] = 1;
		level[2][55] = 1;
		level[2][57] = 1;
		level[2][62] = 1;
		level[2][65] = 1;
		level[2][67] = 1;
		level[2][69] = 1;
		level[2][74] = 1;
		level[2][80] = 1;
		level[2][87] = 1;
		level[2][89] = 1;
		level[2][91] = 1;
		level[2][93] = 1;
		level[2][95] = 1;
		level[2][99] = 1;
		level[2][101] = 1;
		level[2][104] = 1;
		level[2][109] = 1;
		level[2][111] = 1;
		level[2][112] = 1;
		level[2][113] = 1;
		level[2][115] = 1;
		level[2][117] = 1;

	}

	/**
	 * Loads the middle pattern, 139 set cells in all, again into a fresh zeroed array so nothing
	 * from the previous pattern carries over.
	 */
	public static void onLoadNormal() {
		// Reset before filling: after the default, level[1][8] is 1, and this pattern does not set
		// it, so this line is what makes it read 0.
		level = new int[3][120];

		// Row 0: 46 set cells. It sets index 11, which neither the default nor onLoadHard sets in
		// row 0.
		level[0][1] = 1;
		level[0][5] = 1;
		level[0][9] = 1;
		level[0][11] = 1;
		level[0][15] = 1;
		level[0][19] = 1;
		level[0][20] = 1;
		level[0][22] = 1;
		level[0][25] = 1;
		level[0][27] = 1;
		level[0][30] = 1;
		level[0][35] = 1;
		level[0][36] = 1;
		level[0][44] = 1;
		level[0][45] = 1;
		level[0][47] = 1;
		level[0][51] = 1;
		level[0][56] = 1;
		level[0][58] = 1;
		level[0][59] = 1;
		level[0][61] = 1;
		level[0][63] = 1;
		level[0][68] = 1;
		level[0][70] = 1;
		level[0][72] = 1;
		level[0][74] = 1;
		level[0][75] = 1;
		level[0][77] = 1;
		level[0][79] = 1;
		level[0][81] = 1;
		level[0][85] = 1;
		level[0][86] = 1;
		level[0][89] = 1;
		level[0][91] = 1;
		level[0][93] = 1;
		level[0][95] = 1;
		level[0][98] = 1;
		level[0][100] = 1;
		level[0][102] = 1;
		level[0][106] = 1;
		level[0][107] = 1;
		level[0][109] = 1;
		level[0][110] = 1;
		level[0][112] = 1;
		level[0][115] = 1;
		level[0][119] = 1;
		
		
		// Row 1: 41 set cells, the fewest of the three rows in this pattern.
		level[1][3] = 1;
		level[1][5] = 1;
		level[1][7] = 1;
		level[1][10] = 1;
		level[1][12] = 1;
		level[1][14] = 1;
		level[1][16] = 1;
		level[1][23] = 1;
		level[1][26] = 1;
		level[1][28] = 1;
		level[1][31] = 1;
		level[1][33] = 1;
		level[1][37] = 1;
		level[1][40] = 1;
		level[1][48] = 1;
		level[1][50] = 1;
		level[1][52] = 1;
		level[1][54] = 1;
		level[1][61] = 1;
		level[1][63] = 1;
		level[1][64] = 1;
		level[1][66] = 1;
		level[1][70] = 1;
		level[1][73] = 1;
		level[1][77] = 1;
		level[1][79] = 1;
		level[1][81] = 1;
		level[1][82] = 1;
		level[1][83] = 1;
		level[1][88] = 1;
		level[1][90] = 1;
		level[1][92] = 1;
		level[1][94] = 1;
		level[1][96] = 1;
		level[1][100] = 1;
		level[1][102] = 1;
		level[1][103] = 1;
		level[1][110] = 1;
		level[1][114] = 1;
		level[1][116] = 1;
		level[1][118] = 1;
		
		
		// Row 2: 52 set cells. It sets index 9, which the other patterns leave 0 in row 2, and it
		// stops at 117, so index 119 stays 0.
		level[2][0] = 1;
		level[2][2] = 1;
		level[2][6] = 1;
		level[2][9] = 1;
		level[2][11] = 1;
		level[2][13] = 1;
		level[2][17] = 1;
		level[2][19] = 1;
		level[2][21] = 1;
		level[2][25] = 1;
		level[2][27] = 1;
		level[2][29] = 1;
		level[2][32] = 1;
		level[2][35] = 1;
		level[2][38] = 1;
		level[2][39] = 1;
		level[2][40] = 1;
		level[2][41] = 1;
		level[2][42] = 1;
		level[2][45] = 1;
		level[2][47] = 1;
		level[2][49] = 1;
		level[2][53] = 1;
		level[2][55] = 1;
		level[2][59] = 1;
		level[2][60] = 1;
		level[2][62] = 1;
		level[2][65] = 1;
		level[2][67] = 1;
		level[2][69] = 1;
		level[2][71] = 1;
		level[2][72] = 1;
		level[2][74] = 1;
		level[2][75] = 1;
		level[2][78] = 1;
		level[2][80] = 1;
		level[2][82] = 1;
		level[2][85] = 1;
		level[2][87] = 1;
		level[2][89] = 1;
		level[2][91] = 1;
		level[2][93] = 1;
		level[2][95] = 1;
		level[2][99] = 1;
		level[2][101] = 1;
		level[2][104] = 1;
		level[2][105] = 1;
		level[2][107] = 1;
		level[2][109] = 1;
		level[2][111] = 1;
		level[2][113] = 1;
		level[2][117] = 1;
	}
	
	/**
	 * Loads the densest of the three selectable patterns, 162 set cells in all, into a fresh
	 * zeroed array.
	 */
	public static void onLoadHard() {
		// Same reset as in the other loaders. Without it, calling onLoadNormal and then onLoadHard
		// would leave normal-only cells such as level[0][11] at 1.
		level = new int[3][120];

		// Row 0: 49 set cells, the same indices as row 0 of the static default.
		level[0][1] = 1;
		level[0][5] = 1;
		level[0][7] = 1;
		level[0][9] = 1;
		level[0][15] = 1;
		level[0][19] = 1;
		level[0][20] = 1;
		level[0][22] = 1;
		level[0][25] = 1;
		level[0][27] = 1;
		level[0][30] = 1;
		level[0][35] = 1;
		level[0][36] = 1;
		level[0][44] = 1;
		level[0][45] = 1;
		level[0][47] = 1;
		level[0][51] = 1;
		level[0][56] = 1;
		level[0][58] = 1;
		level[0][59] = 1;
		level[0][61] = 1;
		level[0][63] = 1;
		level[0][68] = 1;
		level[0][70] = 1;
		level[0][72] = 1;
		level[0][74] = 1;
		level[0][75] = 1;
		level[0][77] = 1;
		level[0][79] = 1;
		level[0][81] = 1;
		level[0][85] = 1;
		level[0][86] = 1;
		level[0][89] = 1;
		level[0][91] = 1;
		level[0][93] = 1;
		level[0][95] = 1;
		level[0][98] = 1;
		level[0][99] = 1;
		level[0][100] = 1;
		level[0][102] = 1;
		level[0][106] = 1;
		level[0][107] = 1;
		level[0][109] = 1;
		level[0][110] = 1;
		level[0][112] = 1;
		level[0][113] = 1;
		level[0][115] = 1;
		level[0][117] = 1;
		level[0][119] = 1;
		
		
		// Row 1: 57 set cells. It is the default's row 1 minus nine indices, which is the only
		// difference between this pattern and the default.
		level[1][3] = 1;
		level[1][8] = 1;
		level[1][10] = 1;
		level[1][12] = 1;
		level[1][14] = 1;
		level[1][16] = 1;
		level[1][23] = 1;
		level[1][24] = 1;
		level[1][26] = 1;
		level[1][28] = 1;
		level[1][31] = 1;
		level[1][33] = 1;
		level[1][34] = 1;
		level[1][37] = 1;
		level[1][40] = 1;
		level[1][41] = 1;
		level[1][42] = 1;
		level[1][43] = 1;
		level[1][50] = 1;
		level[1][52] = 1;
		level[1][54] = 1;
		level[1][60] = 1;
		level[1][61] = 1;
		level[1][62] = 1;
		level[1][63] = 1;
		level[1][64] = 1;
		level[1][66] = 1;
		level[1][69] = 1;
		level[1][70] = 1;
		level[1][71] = 1;
		level[1][73] = 1;
		level[1][76] = 1;
		level[1][77] = 1;
		level[1][78] = 1;
		level[1][79] = 1;
		level[1][80] = 1;
		level[1][81] = 1;
		level[1][82] = 1;
		level[1][83] = 1;
		level[1][88] = 1;
		level[1][90] = 1;
		level[1][92] = 1;
		level[1][94] = 1;
		level[1][96] = 1;
		level[1][97] = 1;
		level[1][100] = 1;
		level[1][101] = 1;
		level[1][102] = 1;
		level[1][103] = 1;
		level[1][105] = 1;
		level[1][106] = 1;
		level[1][108] = 1;
		level[1][110] = 1;
		level[1][111] = 1;
		level[1][114] = 1;
		level[1][116] = 1;
		level[1][118] = 1;
		
		
		// Row 2: 56 set cells, identical to the default's row 2.
		level[2][0] = 1;
		level[2][2] = 1;
		level[2][4] = 1;
		level[2][6] = 1;
		level[2][11] = 1;
		level[2][13] = 1;
		level[2][17] = 1;
		level[2][19] = 1;
		level[2][21] = 1;
		level[2][25] = 1;
		level[2][27] = 1;
		level[2][29] = 1;
		level[2][32] = 1;
		level[2][35] = 1;
		level[2][38] = 1;
		level[2][39] = 1;
		level[2][40] = 1;
		level[2][41] = 1;
		level[2][42] = 1;
		level[2][45] = 1;
		level[2][47] = 1;
		level[2][49] = 1;
		level[2][53] = 1;
		level[2][55] = 1;
		level[2][57] = 1;
		level[2][59] = 1;
		level[2][60] = 1;
		level[2][62] = 1;
		level[2][65] = 1;
		level[2][67] = 1;
		level[2][69] = 1;
		level[2][71] = 1;
		level[2][72] = 1;
		level[2][74] = 1;
		level[2][75] = 1;
		level[2][78] = 1;
		level[2][80] = 1;
		level[2][82] = 1;
		level[2][85] = 1;
		level[2][87] = 1;
		level[2][89] = 1;
		level[2][91] = 1;
		level[2][93] = 1;
		level[2][95] = 1;
		level[2][99] = 1;
		level[2][101] = 1;
		level[2][104] = 1;
		level[2][105] = 1;
		level[2][107] = 1;
		level[2][109] = 1;
		level[2][111] = 1;
		level[2][112] = 1;
		level[2][113] = 1;
		level[2][115] = 1;
		level[2][117] = 1;
		// Index 119 is the last valid position in a row; a higher index here would throw when the
		// method runs.
		level[2][119] = 1;
	}

}
