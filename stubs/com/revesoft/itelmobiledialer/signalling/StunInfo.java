// Stand-in for the switch info got by provisioning (kept in STUN_INFO.txt).
package com.revesoft.itelmobiledialer.signalling;

import java.util.ArrayList;

public class StunInfo {
  public ArrayList operatorWebsite = new ArrayList();
  public String operatorName = "";
  public String switchIp = "";
}
