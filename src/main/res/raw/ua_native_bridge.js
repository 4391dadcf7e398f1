window.UAirship = window.UAirship || {};
