package yio.tro.achikaps;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.files.FileHandle;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

/**
 * Background music: the tracks found in the internal "music/" folder (ogg, or mp3 on iOS) are
 * played one after another, starting from a random one, while the music setting is on. Only the
 * track that plays is open; it is streamed and disposed when the next one starts.
 */
public class MusicManager {

    static final float VOLUME = 0.6f;

    private static MusicManager instance;
    ArrayList<FileHandle> tracks;
    Music currentMusic;
    int currentIndex;


    private MusicManager() {
        tracks = new ArrayList<>();
        currentMusic = null;
        // -1 means no track has played yet, so the first start picks a random one.
        currentIndex = -1;
    }


    public static MusicManager getInstance() {
        if (instance == null) {
            instance = new MusicManager();
        }
        return instance;
    }


    /**
     * Finds the tracks; called once at launch, before the settings are loaded.
     */
    public void load() {
        // The open track is disposed first, since the list it came from is about to be replaced.
        stop();
        tracks.clear();
        FileHandle folder = Gdx.files.internal("music");
        String extension = getExtension();
        for (FileHandle fileHandle : folder.list()) {
            // The comparison ignores case, so "OGG" files count as well.
            if (!fileHandle.extension().equalsIgnoreCase(extension)) continue;
            tracks.add(fileHandle);
        }
        // list() gives no fixed order, so the order is made the same on every device.
        Collections.sort(tracks, new Comparator<FileHandle>() {
            @Override
            public int compare(FileHandle a, FileHandle b) {
                return a.name().compareTo(b.name());
            }
        });
        // Back to -1, so the next start again picks a random track.
        currentIndex = -1;
    }


    private String getExtension() {
        if (YioGdxGame.platformType == PlatformType.ios) return "mp3";
        return "ogg";
    }


    /**
     * Starts or stops the music to match SettingsManager.musicEnabled.
     */
    public void onMusicStatusChanged() {
        if (SettingsManager.getInstance().musicEnabled) {
            // Turning music on while a track plays neither restarts nor skips it.
            if (isPlaying()) return;
            playNextTrack();
        } else {
            stop();
        }
    }


    private boolean isPlaying() {
        return currentMusic != null;
    }


    private void playNextTrack() {
        stop();
        // With no tracks nothing plays, and currentMusic stays null, so isPlaying() stays false.
        if (tracks.size() == 0) return;

        if (currentIndex == -1) {
            currentIndex = YioGdxGame.random.nextInt(tracks.size());
        } else {
            // Wraps to the first track after the last: with 5 tracks, index 4 is followed by 0.
            currentIndex = (currentIndex + 1) % tracks.size();
        }

        currentMusic = Gdx.audio.newMusic(tracks.get(currentIndex));
        currentMusic.setVolume(VOLUME);
        currentMusic.setOnCompletionListener(new Music.OnCompletionListener() {
            @Override
            public void onCompletion(Music music) {
                onTrackCompleted(music);
            }
        });
        currentMusic.play();
    }


    private void onTrackCompleted(final Music music) {
        // Some backends report the end from their own thread, so the switch happens on the game's
        // thread.
        Gdx.app.postRunnable(new Runnable() {
            @Override
            public void run() {
                // Ignored when the music was stopped or switched meanwhile.
                if (music != currentMusic) return;
                playNextTrack();
            }
        });
    }


    /**
     * The stopped track is disposed; the next start opens the following one.
     */
    private void stop() {
        if (currentMusic == null) return;
        // Stopped before it is disposed, so playback has ended when its resources are released.
        currentMusic.stop();
        currentMusic.dispose();
        // Null marks "not playing" for isPlaying(), and makes a late completion of this track fail
        // the check in onTrackCompleted.
        currentMusic = null;
    }
}
