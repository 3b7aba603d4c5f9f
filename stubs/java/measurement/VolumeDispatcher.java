// Stand-in for an OMID SDK internal (Open Measurement): keeps the last device volume (0..1) and the
// registry of ad sessions it is pushed to.
package measurement;

import media.volume.VolumeListener;

public class VolumeDispatcher implements VolumeListener {
    public float volume;
    public AdSessionRegistry registry;
}
