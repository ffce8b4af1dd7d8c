package com.obvelia.medical.obvelia.model;

/**
 * A country with its dialer code and flag, for the phone number screen.
 */
public class Country {
    String countryFlag, dialerCode, name;

    public Country() {
    }

    public String getCountryFlag() {
        return countryFlag;
    }

    public void setCountryFlag(String countryFlag) {
        this.countryFlag = countryFlag;
    }

    public String getDialerCode() {
        return dialerCode;
    }

    public void setDialerCode(String dialerCode) {
        this.dialerCode = dialerCode;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
