import javax.microedition.rms.RecordStore;

/**
 * Keeps settings in the record store "gunmaster"; record 1 holds the sound flag.
 */
public class SettingsStore {
	private RecordStore store;

	private String storeName = "gunmaster";

	public SettingsStore() {
		// Create a new storeage, or open one if it exists
		try {

			store = RecordStore.openRecordStore(storeName, true);
			// A next ID below 2 means no record was ever added, so the default sound value "1"
			// becomes record 1.
			if (store.getNextRecordID() < 2)
				// Create a "Sound" setting
				addSetting("sound", "1");
		} catch (Exception err) {
			err.printStackTrace();
		}

	}

	/**
	 * Only the value bytes are stored; the key is dropped, so records are identified only by ID in
	 * the order they were added.
	 */
	public void addSetting(String key, String value) {
		// Add a record to the record store
		byte[] tmpStore = value.getBytes();
		try {
			store.addRecord(tmpStore, 0, tmpStore.length);
		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	public void updateSetting(String key, String value, int id) {
		// change a record within the record store
		byte[] tmpStore = value.getBytes();
		try {
			store.setRecord(id, tmpStore, 0, tmpStore.length);

		} catch (Exception err) {
			err.printStackTrace();
		}
	}

	/**
	 * Always reads record 1 and returns an empty string if the read fails.
	 */
	public String loadSetting() {
		String result = "";
		// load a setting from the record store
		try {
			byte[] tmpStore = store.getRecord(1);
			result = new String(tmpStore);
		} catch (Exception err) {
			err.printStackTrace();
		}
		return result;
	}
}
