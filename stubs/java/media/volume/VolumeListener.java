// Stand-in for an OMID SDK internal (Open Measurement): what receives the device volume.
package media.volume;

public interface VolumeListener {
}
