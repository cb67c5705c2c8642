/*
 * Builds a shared list of 40 Sound entries on first request, caches it, and picks random positions
 * in it. Each entry pairs a display label with a raw audio resource. getFartSounds fills the
 * static field once and returns that same list on every later call. getRandomIndex reads that
 * field's size, so it works only after getFartSounds has run at least once.
 */
package com.zaldarel.fartsounds.util;

import com.zaldarel.fartsounds.R;
import com.zaldarel.fartsounds.Sound;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Holds only static members, so the cached list is shared by every caller in the process.
 */
public class HelpUtil {

	/**
	 * Stays null until getFartSounds runs. After that it always refers to the same 40-entry
	 * list.
	 */
	private static List<Sound> fartSounds = null;

	/**
	 * Returns a uniform random index from 0 to size-1 inclusive. getFartSounds must be called
	 * first, because before that the list is null and size() throws a NullPointerException.
	 */
	public static int getRandomIndex() {

		Random r = new Random();
		// With the 40-entry list, upper is 39 and lower is 0, so the bound computed below is 39 -
		// 0 + 1 = 40.
		int upper = fartSounds.size()-1;
		int lower = 0;
		// nextInt(n) returns 0 to n-1, so a bound of 40 yields 0..39 and adding lower (0) keeps
		// that range, which covers every valid index. An emptied list would give a bound of 0, and
		// nextInt would throw IllegalArgumentException.
		return r.nextInt(upper-lower+1) + lower;
	}

	/**
	 * Returns the cached list itself, not a copy. A caller that adds or removes entries changes
	 * what every later caller sees and what getRandomIndex draws from.
	 */
	public static List<Sound> getFartSounds(){
		// Only a call made while the field is still null does the construction. Later calls skip
		// straight to the return.
		if(fartSounds == null){

			// Entries are gathered in a local list and handed to the field only after all 40 are
			// added.
			List<Sound> sounds = new ArrayList<Sound>();

            // Each label is 1-based while its resource is 0-based: the entry labelled Fart k is
            // given R.raw.fart(k-1). So Fart 1 gets fart0 and Fart 40 gets fart39.
            Sound fart1 = new Sound();
            fart1.setSoundName("Fart 1");
            fart1.setSound(R.raw.fart0);

            Sound fart2 = new Sound();
            fart2.setSoundName("Fart 2");
            fart2.setSound(R.raw.fart1);

            Sound fart3 = new Sound();
            fart3.setSoundName("Fart 3");
            fart3.setSound(R.raw.fart2);

            Sound fart4 = new Sound();
            fart4.setSoundName("Fart 4");
            fart4.setSound(R.raw.fart3);

            Sound fart5 = new Sound();
            fart5.setSoundName("Fart 5");
            fart5.setSound(R.raw.fart4);

            Sound fart6 = new Sound();
            fart6.setSoundName("Fart 6");
            fart6.setSound(R.raw.fart5);

            Sound fart7 = new Sound();
            fart7.setSoundName("Fart 7");
            fart7.setSound(R.raw.fart6);

            Sound fart8 = new Sound();
            fart8.setSoundName("Fart 8");
            fart8.setSound(R.raw.fart7);

            Sound fart9 = new Sound();
            fart9.setSoundName("Fart 9");
            fart9.setSound(R.raw.fart8);

            Sound fart10 = new Sound();
            fart10.setSoundName("Fart 10");
            fart10.setSound(R.raw.fart9);

            Sound fart11 = new Sound();
            fart11.setSoundName("Fart 11");
            fart11.setSound(R.raw.fart10);

            Sound fart12 = new Sound();
            fart12.setSoundName("Fart 12");
            fart12.setSound(R.raw.fart11);

            Sound fart13 = new Sound();
            fart13.setSoundName("Fart 13");
            fart13.setSound(R.raw.fart12);

            Sound fart14 = new Sound();
            fart14.setSoundName("Fart 14");
            fart14.setSound(R.raw.fart13);

            Sound fart15 = new Sound();
            fart15.setSoundName("Fart 15");
            fart15.setSound(R.raw.fart14);

            Sound fart16 = new Sound();
            fart16.setSoundName("Fart 16");
            fart16.setSound(R.raw.fart15);

            Sound fart17 = new Sound();
            fart17.setSoundName("Fart 17");
            fart17.setSound(R.raw.fart16);

            Sound fart18 = new Sound();
            fart18.setSoundName("Fart 18");
            fart18.setSound(R.raw.fart17);

            Sound fart19 = new Sound();
            fart19.setSoundName("Fart 19");
            fart19.setSound(R.raw.fart18);

            Sound fart20 = new Sound();
            fart20.setSoundName("Fart 20");
            fart20.setSound(R.raw.fart19);

            Sound fart21 = new Sound();
            fart21.setSoundName("Fart 21");
            fart21.setSound(R.raw.fart20);

            Sound fart22 = new Sound();
            fart22.setSoundName("Fart 22");
            fart22.setSound(R.raw.fart21);

            Sound fart23 = new Sound();
            fart23.setSoundName("Fart 23");
            fart23.setSound(R.raw.fart22);

            Sound fart24 = new Sound();
            fart24.setSoundName("Fart 24");
            fart24.setSound(R.raw.fart23);

            Sound fart25 = new Sound();
            fart25.setSoundName("Fart 25");
            fart25.setSound(R.raw.fart24);

            Sound fart26 = new Sound();
            fart26.setSoundName("Fart 26");
            fart26.setSound(R.raw.fart25);

            Sound fart27 = new Sound();
            fart27.setSoundName("Fart 27");
            fart27.setSound(R.raw.fart26);

            Sound fart28 = new Sound();
            fart28.setSoundName("Fart 28");
            fart28.setSound(R.raw.fart27);

            Sound fart29 = new Sound();
            fart29.setSoundName("Fart 29");
            fart29.setSound(R.raw.fart28);

            Sound fart30 = new Sound();
            fart30.setSoundName("Fart 30");
            fart30.setSound(R.raw.fart29);

            Sound fart31 = new Sound();
            fart31.setSoundName("Fart 31");
            fart31.setSound(R.raw.fart30);

            Sound fart32 = new Sound();
            fart32.setSoundName("Fart 32");
            fart32.setSound(R.raw.fart31);

            Sound fart33 = new Sound();
            fart33.setSoundName("Fart 33");
            fart33.setSound(R.raw.fart32);

            Sound fart34 = new Sound();
            fart34.setSoundName("Fart 34");
            fart34.setSound(R.raw.fart33);

            Sound fart35 = new Sound();
            fart35.setSoundName("Fart 35");
            fart35.setSound(R.raw.fart34);

            Sound fart36 = new Sound();
            fart36.setSoundName("Fart 36");
            fart36.setSound(R.raw.fart35);

            Sound fart37 = new Sound();
            fart37.setSoundName("Fart 37");
            fart37.setSound(R.raw.fart36);

            Sound fart38 = new Sound();
            fart38.setSoundName("Fart 38");
            fart38.setSound(R.raw.fart37);

            Sound fart39 = new Sound();
            fart39.setSoundName("Fart 39");
            fart39.setSound(R.raw.fart38);

            Sound fart40 = new Sound();
            fart40.setSoundName("Fart 40");
            fart40.setSound(R.raw.fart39);



			// Insertion order fixes list positions: index i holds the entry labelled Fart i+1.
			// Index 0 is Fart 1 and index 39 is Fart 40, the same range getRandomIndex draws from.
			sounds.add( fart1 );
            sounds.add( fart2 );
            sounds.add( fart3 );
            sounds.add( fart4 );
            sounds.add( fart5 );
            sounds.add( fart6 );
            sounds.add( fart7 );
            sounds.add( fart8 );
            sounds.add( fart9 );
            sounds.add( fart10 );
            sounds.add( fart11 );
            sounds.add( fart12 );
            sounds.add( fart13 );
            sounds.add( fart14 );
            sounds.add( fart15 );
            sounds.add( fart16 );
            sounds.add( fart17 );
            sounds.add( fart18 );
            sounds.add( fart19 );
            sounds.add( fart20 );
            sounds.add( fart21 );
            sounds.add( fart22 );
            sounds.add( fart23 );
            sounds.add( fart24 );
            sounds.add( fart25 );
            sounds.add( fart26 );
            sounds.add( fart27 );
            sounds.add( fart28 );
            sounds.add( fart29 );
            sounds.add( fart30 );
            sounds.add( fart31 );
            sounds.add( fart32 );
            sounds.add( fart33 );
            sounds.add( fart34 );
            sounds.add( fart35 );
            sounds.add( fart36 );
            sounds.add( fart37 );
            sounds.add( fart38 );
            sounds.add( fart39 );
            sounds.add( fart40 );

			// Once set, the field is non-null and this class never reassigns it, so the block
			// above does not run again.
			fartSounds = sounds;
		}
		return fartSounds;
	}

}
