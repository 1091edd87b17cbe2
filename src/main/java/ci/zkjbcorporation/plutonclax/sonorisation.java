/*
 * Plays three short sound effects through one static SoundPool shared by every instance. Each
 * construction releases the previous pool and loads the sounds again. Sample ids from earlier
 * instances then become invalid, and the play methods use whichever pool was built last.
 */
package ci.zkjbcorporation.plutonclax;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

public class sonorisation {

    private static SoundPool soundPool;
    private static int hitSound;
    private static int overSound;
    private static  int click4Sound;


    public sonorisation(Context context) {
        if (soundPool != null) {
            soundPool.release();
        }
        soundPool = new SoundPool(6, AudioManager.STREAM_MUSIC, 0);


        // SoundPool loads in the background, so playing right after construction may be silent
        // until loading finishes.
        hitSound = soundPool.load(context, R.raw.son_victory, 1);
        overSound = soundPool.load(context, R.raw.son_echec, 2);
        click4Sound = soundPool.load(context, R.raw.clicksonx, 6);



    }

    public void playHitSound() {
        soundPool.play(hitSound, 0.5f, 0.5f, 1, 0, 1f);
    }

    public void playOverSound() {
        soundPool.play(overSound, 0.3f, 0.3f, 1, 0, 1f);
    }

    public void playClickSound() {
        soundPool.play(click4Sound, 0.5f, 0.5f, 1, 0, 1f);
    }




}
