event.machine('pack:scripted_gear', 16).handCrank();
event.machine('pack:scripted_rod', 8).handCrank(true, -1);
