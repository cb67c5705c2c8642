package com.zaldarel.fartsounds;

/**
 * One playable entry: the name shown on screen and the raw resource id that MediaPlayer plays.
 */
public class Sound {

    private String soundName;
    private int sound;

    public String getSoundName() {
        return soundName;
    }

    public void setSoundName(String soundName) {
        this.soundName = soundName;
    }

    public int getSound() {
        return sound;
    }

    public void setSound(int sound) {
        this.sound = sound;
    }

    @Override
    public String toString() {
        return soundName;
    }
}
