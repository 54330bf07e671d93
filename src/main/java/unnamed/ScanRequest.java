package unnamed;

import java.io.Serializable;

public class ScanRequest implements Serializable {}
