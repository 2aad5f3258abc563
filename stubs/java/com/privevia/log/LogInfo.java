// Stand-in for com.privevia.log (the vendor's logging module, not in the tree): information printed at the head of a
// log by LogUtil.logPrintInfo (its toString()).
package com.privevia.log;

public class LogInfo {
}
